package com.didi.drn.api

/**
 * A party that exchanges messages with JavaScript.
 */
interface DRNMessenger
