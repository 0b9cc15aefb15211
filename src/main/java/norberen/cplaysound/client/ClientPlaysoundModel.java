/*
 * Declares the stored settings, a list of message|sound trigger strings with one entry by default,
 * from which the config wrapper is derived.
 */
package norberen.cplaysound.client;

import io.wispforest.endec.annotations.Comment;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Modmenu(modId = "clientplaysound")
@Config(name = "client-playsound", wrapperName = "ClientPlaysoundConfig")
@Environment(EnvType.CLIENT)
public class ClientPlaysoundModel {

    /**
     * Copied into an ArrayList because List.of is immutable, so the default list can be modified.
     */
    public @Comment(comment = "music triggers, format is message|sound (when message in chat it plays sound)") List<String> triggers = new ArrayList<>(List.of("test sound|minecraft:item.totem.use"));
}
