// Stand-in for owo-lib's Modmenu annotation: the mod whose Mod Menu entry gets the config screen.
package io.wispforest.owo.config.annotation;

public @interface Modmenu {
    String modId();
}
