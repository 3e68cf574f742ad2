package net.minecraft;

/** Stand-in for Minecraft's TitleScreen, the title-screen mixin's target. */
public class class_442 {
}
