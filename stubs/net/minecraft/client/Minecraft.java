// Stand-in for the game, the host: main loads the client mods as Fabric Loader does, then takes typed lines.
package net.minecraft.client;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final CommandDispatcher<FabricClientCommandSource> COMMANDS = new CommandDispatcher<>();
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player = new LocalPlayer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public static void main(String[] args) throws Exception {
        for (var mods = Minecraft.class.getClassLoader().getResources("fabric.mod.json"); mods.hasMoreElements(); ) {
            try (var in = new InputStreamReader(mods.nextElement().openStream(), UTF_8)) {
                // Runs only client entrypoints; Fabric Loader also runs main entrypoints, before
                // these.
                for (var entrypoint : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
                }
            }
        }
        // Fires registration once at startup, while Fabric API fires it when the client receives
        // the server's command tree.
        for (var callback : ClientCommandRegistrationCallback.EVENT) {
            callback.register(COMMANDS, null);
        }
        var in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            type(line);
        }
    }

    // A command, a command to complete (ending in Tab), or else a game message from the server.
    public static void type(String line) {
        try {
            if (!line.startsWith("/")) {
                System.out.println("[chat] " + line);
                for (var listener : ClientReceiveMessageEvents.GAME) {
                    listener.onReceiveGameMessage(Component.literal(line), false);
                }
            } else if (line.endsWith("\t")) {
                System.out.println("[suggest] " + String.join(" ", COMMANDS.complete(line.substring(1, line.length() - 1), new CommandContext<>())));
            } else {
                COMMANDS.execute(line.substring(1), new CommandContext<>());
            }
        } catch (Exception e) {
            System.out.println("[error] " + e.getMessage());
        }
    }
}
