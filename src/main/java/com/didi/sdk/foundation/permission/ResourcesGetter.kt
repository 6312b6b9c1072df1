package com.didi.sdk.foundation.permission
