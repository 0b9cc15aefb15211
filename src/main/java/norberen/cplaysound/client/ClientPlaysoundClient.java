/*
 * Plays client-side sounds when a received game message contains a configured trigger text, and
 * registers the client commands /ps (alias /cps), /ss, /setvol, /rs and /setpitch to start, stop,
 * retune and replay a sound. The message handler and every command share the static player, which
 * holds the last started sound instance, and the instance fields soundId, volume and pitch. A
 * sound must first be started by /ps or a trigger; until then /ss, /setvol, /rs and /setpitch fail
 * with NO_PLAYER, while /ss all works at any time. Sound-name completion for /ps comes from
 * SOUND_SUGGESTIONS, which matches the typed text against every sound the sound manager knows.
 */
package norberen.cplaysound.client;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.argument;
import static net.fabricmc.fabric.api.client.command.v2.ClientCommands.literal;

@Environment(EnvType.CLIENT)
public class ClientPlaysoundClient implements ClientModInitializer {
    /**
     * Built and loaded during class initialization, before onInitializeClient runs; the message
     * handler calls triggers() on every message, so it always reads the option's current value.
     */
    public static final ClientPlaysoundConfig CONFIG = ClientPlaysoundConfig.createAndLoad();
    /**
     * Last sound instance started by a trigger or by /ps, /setvol, /rs or /setpitch; null until
     * the first of these runs, which is what the NO_PLAYER checks test.
     */
    private static ClientSound player;
    public static ClientPlaysoundClient instance;
    /**
     * Volume and pitch used by /ps, /rs, /setvol and /setpitch; they persist across sounds, so a
     * later /ps reuses the last setting, while triggers always play at 1.0 and leave these fields
     * unchanged.
     */
    float volume = 1.0f;
    float pitch = 1.0f;
    /**
     * Placeholder only. player is assigned only right after soundId, and every command that
     * reads soundId first requires player, so this value is never played.
     */
    Identifier soundId = Identifier.parse("iair");
    /**
     * Command error raised when a command needs a previously started sound and player is still
     * null.
     */
    private static final SimpleCommandExceptionType NO_PLAYER = new SimpleCommandExceptionType(Component.literal("No sound has been loaded! Use /ps <sound>."));
    final int VENDOR_ID=16;
    public static Logger LOG = LoggerFactory.getLogger("clientplaysound");

    public static ClientPlaysoundClient getInstance(){
        return instance;
    }

    public static Logger getLogger() {
        return LOG;
    }

    public static ClientPlaysoundConfig getConfig() {
        return CONFIG;
    }

    @Override
    public void onInitializeClient() {

        // Set only here, so getInstance returns null until the client initializer has run.
        instance = this;
        // Checks every configured trigger against the plain text of each incoming game message;
        // the overlay flag is ignored.
        ClientReceiveMessageEvents.GAME.register((component, overlay) -> {
            String message = component.getString();
            CONFIG.triggers().forEach(t -> {
                // Entries without a pipe are skipped silently rather than reported as invalid.
                if(t != null && t.contains("|")) {
                    try {
                        // The pipe is escaped because split takes a regex; "test
                        // sound|minecraft:item.totem.use" gives parts[0] "test sound" and parts[1]
                        // "minecraft:item.totem.use".
                        String[] parts = t.split("\\|");
                        // Case-sensitive substring test; if several triggers match one message,
                        // each starts its own sound and player ends up referring to the last one.
                        if (message.contains(parts[0])) {
                            soundId = Identifier.parse(parts[1]);
                            SoundEvent soundEvent = SoundEvent.createVariableRangeEvent(soundId);
                            player = new ClientSound(soundEvent.location(), 1.0f, 1.0f);
                            Minecraft.getInstance().getSoundManager().play(player);
                            Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                        }
                    } catch (Exception e) {
                        // Reached when the sound part is missing, since "hello|" splits to a
                        // single element and parts[1] throws, or when parts[1] is not a parseable
                        // identifier.
                        Minecraft.getInstance().player.sendOverlayMessage(Component.literal("one of your clientplaysound triggers is invalid! check the config."));
                    }
                }
            });
        });
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            // The registered node is kept so /cps can redirect to it; greedyString consumes
            // everything after the command name as the sound id.
            var psNode = dispatcher.register(literal("ps")
                    .then(argument("sound", StringArgumentType.greedyString()).suggests(SOUND_SUGGESTIONS)
                            .executes(ctx -> {
                                // Stops the previous sound before replacing player, so a new /ps
                                // does not overlap the old one.
                                Minecraft.getInstance().getSoundManager().stop(player);
                                soundId = Identifier.parse(StringArgumentType.getString(ctx, "sound"));
                                // The event's location() is the identifier passed in, so the sound
                                // instance is built from the same id the user typed.
                                SoundEvent soundEvent = SoundEvent.createVariableRangeEvent(soundId);
                                player = new ClientSound(soundEvent.location(), volume, pitch);
                                Minecraft.getInstance().getSoundManager().play(player);
                                Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                return Command.SINGLE_SUCCESS;
                            })
                    )
            );

            // set up /cps as an alias to /ps
            dispatcher.register(literal("cps").redirect(psNode));

            // Plain /ss stops only the tracked sound; /ss all stops every sound the manager is
            // playing, including ones not started here, and does not require player.
            dispatcher.register(
                    literal("ss")
                            .executes(ctx -> {
                                if (player == null) {
                                    throw NO_PLAYER.create();
                                }
                                if (player != null) {
                                    Minecraft.getInstance().getSoundManager().stop(player);
                                }
                                Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                return Command.SINGLE_SUCCESS;
                            })
                            .then(literal("all")
                                    .executes(ctx -> {
                                        Minecraft.getInstance().getSoundManager().stop();
                                        Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                        return Command.SINGLE_SUCCESS;
                                    })
                            )
            );

            // Stores the new volume, then restarts the last sound from the beginning as a fresh
            // instance, because the replacement instance is what actually plays; after /ps x and
            // /setvol 0.5, x plays again at 0.5.
            dispatcher.register(
                    literal("setvol")
                            .then(argument("volume", FloatArgumentType.floatArg())
                                    .executes(ctx -> {
                                        if (player == null) {
                                            throw NO_PLAYER.create();
                                        }
                                        volume = FloatArgumentType.getFloat(ctx, "volume");
                                        if (player != null) {
                                            player.setVolume(FloatArgumentType.getFloat(ctx, "volume"));
                                        }
                                        if (player != null) {
                                            Minecraft.getInstance().getSoundManager().stop(player);
                                        }
                                        player = new ClientSound(soundId, volume, pitch);
                                        Minecraft.getInstance().getSoundManager().play(player);
                                        Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                        return Command.SINGLE_SUCCESS;
                                    })
                            )
            );

            // Replays the last soundId from the start with the current volume and pitch, replacing
            // the previous instance.
            dispatcher.register(
                    literal("rs")
                            .executes(ctx -> {
                                if (player == null) {
                                    throw NO_PLAYER.create();
                                }
                                if (player != null) {
                                    Minecraft.getInstance().getSoundManager().stop(player);
                                }
                                player = new ClientSound(soundId, volume, pitch);
                                Minecraft.getInstance().getSoundManager().play(player);
                                Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                return Command.SINGLE_SUCCESS;
                            })
            );

            // Same flow as /setvol, but for pitch: the value is stored and the last sound restarts
            // with it.
            dispatcher.register(
                    literal("setpitch")
                            .then(argument("pitch", FloatArgumentType.floatArg())
                                    .executes(ctx -> {
                                        if (player == null) {
                                            throw NO_PLAYER.create();
                                        }
                                        pitch = FloatArgumentType.getFloat(ctx, "pitch");
                                        if (player != null) {
                                            player.setPitch(FloatArgumentType.getFloat(ctx, "pitch"));
                                        }
                                        if (player != null) {
                                            Minecraft.getInstance().getSoundManager().stop(player);
                                        }
                                        player = new ClientSound(soundId, volume, pitch);
                                        Minecraft.getInstance().getSoundManager().play(player);
                                        Minecraft.getInstance().player.sendOverlayMessage(Component.literal("§a✔"));
                                        return Command.SINGLE_SUCCESS;
                                    })
                            )
            );
        });
    }

    /**
     * Static, so it is initialized when the class loads, before onInitializeClient registers /ps,
     * even though it is declared after it.
     */
    private static final SuggestionProvider<FabricClientCommandSource> SOUND_SUGGESTIONS =
            (context, builder) -> {
                // Get Minecraft client instance for sound manager access
                Minecraft mc = Minecraft.getInstance();

                // Check if sound manager is available
                if (mc.getSoundManager() == null) {
                    // Without a sound manager no suggestions are offered.
                    return builder.buildFuture();
                }

                // Get partial sound name user typed (empty string if nothing typed yet)
                String partialName = builder.getRemaining().toLowerCase();

                // Collect all available sounds that match user's input
                for (Identifier soundId : mc.getSoundManager().getAvailableSounds()) {
                    // Both sides are lowercased, so matching ignores case.
                    String ns = soundId.getNamespace().toLowerCase();
                    String path = soundId.getPath().toLowerCase();

                    // Suggest any sound where the namespace, path or full id contains the typed text
                    if (ns.contains(partialName) || path.contains(partialName) || soundId.toString().toLowerCase().contains(partialName)) {
                        // The full-id test catches input spanning the colon: "minecraft:item" is
                        // contained in neither the namespace nor the path alone, but is in
                        // "minecraft:item.totem.use"; empty input matches every sound.
                        builder.suggest(soundId.toString());
                    }
                }

                // Return the completed suggestions
                return builder.buildFuture();
            };
}
