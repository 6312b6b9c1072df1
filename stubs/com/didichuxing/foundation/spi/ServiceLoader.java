// Stand-in for the platform SPI SDK (not served by any registry). It reads the provider lists in
// META-INF/services/<interface name> (shipped with the main code), keeps the classes whose
// @ServiceProvider names the interface (and the alias, for a lookup by alias), and makes one
// instance of each class: a Kotlin object's INSTANCE, else the no-argument constructor.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLoader<S> implements Iterable<S> {
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> providers;

    private ServiceLoader(List<S> providers) {
        this.providers = providers;
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return load(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        List<S> found = new ArrayList<>();
        for (Class<?> clazz : providerClasses(service)) {
            ServiceProvider annotation = clazz.getAnnotation(ServiceProvider.class);
            if (alias != null && (annotation == null || !alias.equals(annotation.alias()))) {
                continue;
            }
            S instance = service.cast(instanceOf(clazz));
            if (instance != null) {
                found.add(instance);
            }
        }
        return new ServiceLoader<>(found);
    }

    /** The first provider, or null when none is registered. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }

    private static Set<Class<?>> providerClasses(Class<?> service) {
        Set<Class<?>> classes = new LinkedHashSet<>();
        ClassLoader loader = service.getClassLoader() != null
                ? service.getClassLoader() : ServiceLoader.class.getClassLoader();
        try {
            Enumeration<URL> lists = loader.getResources("META-INF/services/" + service.getName());
            while (lists.hasMoreElements()) {
                for (String name : readNames(lists.nextElement())) {
                    Class<?> clazz = Class.forName(name, false, loader);
                    if (service.isAssignableFrom(clazz) && provides(clazz, service)) {
                        classes.add(clazz);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Bad provider list for " + service.getName(), e);
        }
        return classes;
    }

    private static boolean provides(Class<?> clazz, Class<?> service) {
        ServiceProvider annotation = clazz.getAnnotation(ServiceProvider.class);
        if (annotation == null) {
            return false;
        }
        for (Class<?> value : annotation.value()) {
            if (value == service) {
                return true;
            }
        }
        return annotation.value().length == 0;
    }

    private static List<String> readNames(URL url) throws IOException {
        List<String> names = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int comment = line.indexOf('#');
                String name = (comment >= 0 ? line.substring(0, comment) : line).trim();
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    private static Object instanceOf(Class<?> clazz) {
        return INSTANCES.computeIfAbsent(clazz, c -> {
            try {
                Field kotlinObject = c.getDeclaredField("INSTANCE");
                if (Modifier.isStatic(kotlinObject.getModifiers())) {
                    return kotlinObject.get(null);
                }
            } catch (NoSuchFieldException ignored) {
                // not a Kotlin object: made through its constructor below
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            try {
                Constructor<?> constructor = c.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create provider " + c.getName(), e);
            }
        });
    }
}
