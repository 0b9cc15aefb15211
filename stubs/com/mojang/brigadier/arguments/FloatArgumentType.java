// Stand-in for Brigadier's float argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class FloatArgumentType implements ArgumentType<Float> {
    public static FloatArgumentType floatArg() {
        return new FloatArgumentType();
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return (Float) context.get(name);
    }

    /**
     * Parses a whole word, where Brigadier's parse reads from a StringReader.
     */
    public Float parse(String word) throws CommandSyntaxException {
        try {
            return Float.parseFloat(word);
        } catch (NumberFormatException e) {
            throw new SimpleCommandExceptionType(() -> "Invalid float '" + word + "'").create();
        }
    }
}
