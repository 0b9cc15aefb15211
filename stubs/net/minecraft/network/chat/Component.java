// Stand-in for Minecraft's chat Component: a plain text.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
    static Component literal(String text) {
        return () -> text;
    }
}
