package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebServiceInitConfig

/**
 * The order-mode settings that the web pages reach.
 */
class BizModeSettingService : WebServiceInitConfig.ModeSettingService
