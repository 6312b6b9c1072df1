package com.didi.sdk.foundation.protobuf;

/**
 * The product line that a location or map request comes from.
 */
public enum SourceType {
    SourceTypeHonghu
}
