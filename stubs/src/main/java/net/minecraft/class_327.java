package net.minecraft;

/** Stand-in for Minecraft's TextRenderer; class_332 prints text instead of drawing it. */
public class class_327 {
}
