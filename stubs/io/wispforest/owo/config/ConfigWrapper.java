// Stand-in for owo-lib's ConfigWrapper: the model in config/<name>.json5, read and written with Gson.
package io.wispforest.owo.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import io.wispforest.owo.config.annotation.Config;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

/**
 * Uses Gson and gives the BuilderConsumer a GsonBuilder, where owo-lib's config uses Jankson and
 * its builder.
 */
public abstract class ConfigWrapper<C> {
    private final Class<C> clazz;
    private final Gson gson;
    private final Path file;
    C instance;

    protected ConfigWrapper(Class<C> clazz) {
        this(clazz, builder -> {});
    }

    protected ConfigWrapper(Class<C> clazz, BuilderConsumer consumer) {
        var builder = new GsonBuilder().setPrettyPrinting();
        consumer.accept(builder);
        this.clazz = clazz;
        this.gson = builder.create();
        this.file = Path.of("config", clazz.getAnnotation(Config.class).name() + ".json5");
        this.instance = gson.fromJson("{}", clazz);
    }

    public void load() {
        try {
            if (Files.exists(file)) {
                instance = gson.fromJson(Files.readString(file), clazz);
            } else {
                save();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(instance));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, clazz.getField(key.name()));
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    public interface BuilderConsumer extends Consumer<GsonBuilder> {
    }
}
