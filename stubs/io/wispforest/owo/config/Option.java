// Stand-in for owo-lib's config Option: one field of the wrapper's model, saved when set.
package io.wispforest.owo.config;

import java.lang.reflect.Field;

public record Option<T>(ConfigWrapper<?> wrapper, Field field) {
    @SuppressWarnings("unchecked")
    public T value() {
        try {
            return (T) field.get(wrapper.instance);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void set(T value) {
        try {
            field.set(wrapper.instance, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        wrapper.save();
    }

    public record Key(String name) {
    }
}
