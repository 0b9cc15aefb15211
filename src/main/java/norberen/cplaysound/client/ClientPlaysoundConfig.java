/*
 * Wraps the config model so the trigger list can be read and written through a keyed option, and
 * builds it loaded from storage in a single call. Both factory methods call load() right after
 * construction, and the triggers accessors forward to the option's value.
 */
package norberen.cplaysound.client;

import io.wispforest.endec.annotations.Comment;
import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ClientPlaysoundConfig extends ConfigWrapper<ClientPlaysoundModel> {
    /**
     * Must stay declared before triggers: instance field initializers run in textual order, so
     * moving it later would hand optionForKey a null key.
     */
    public final Keys keys = new Keys();

    private final Option<@Comment(comment = "music triggers, format is message|sound (when message in chat it plays sound)") List<String>> triggers = this.optionForKey(this.keys.triggers);

    private ClientPlaysoundConfig() {
        super(ClientPlaysoundModel.class);
    }
    private ClientPlaysoundConfig(BuilderConsumer consumer) {
        super(ClientPlaysoundModel.class, consumer);
    }

    /**
     * Loading immediately means the caller never sees an unloaded wrapper.
     */
    public static ClientPlaysoundConfig createAndLoad() {
        var wrapper = new ClientPlaysoundConfig();
        wrapper.load();
        return wrapper;
    }
    public static ClientPlaysoundConfig createAndLoad(BuilderConsumer consumer) {
        var wrapper = new ClientPlaysoundConfig(consumer);
        wrapper.load();
        return wrapper;
    }

    /**
     * Returns the option's current value, so each call reflects the most recent load or set.
     */
    public @Comment(comment = "music triggers, format is message|sound (when message in chat it plays sound)") List<String> triggers() {
        return triggers.value();
    }
    public void triggers(@Comment(comment = "music triggers, format is message|sound (when message in chat it plays sound)") List<String> value) {
        triggers.set(value);
    }


    @Environment(EnvType.CLIENT)
    public static class Keys {
        public final Option.Key triggers = new Option.Key("triggers");
    }
}
