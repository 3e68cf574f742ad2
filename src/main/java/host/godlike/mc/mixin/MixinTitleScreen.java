/*
 * Declares a mixin on class_442 with no members, so it adds nothing there.
 */
package host.godlike.mc.mixin;

import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_442.class)
public class MixinTitleScreen {
}
