// Stand-in for the platform service SDK's loader: the same lookup as the SPI loader, which it
// hands on to.
package com.didichuxing.foundation.service;

public final class ServiceLoader<S> {
    private final S first;

    private ServiceLoader(S first) {
        this.first = first;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(com.didichuxing.foundation.spi.ServiceLoader.load(service).get());
    }

    /** The first registered provider, or null. */
    public S get() {
        return first;
    }
}
