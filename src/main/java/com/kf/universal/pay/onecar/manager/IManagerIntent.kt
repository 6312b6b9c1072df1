/*
 * Empty marker type; IPublishSubject only accepts subjects of its subtypes.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
