/*
 * Hooks class_4267 so that each time updateOnlineServers returns, a new GodlikeServerEntry is
 * appended and the scroll position is set to zero. Extending class_350 lets the mixin call the
 * inherited list methods directly.
 */
package host.godlike.mc.examplemod.mixin;

import host.godlike.mc.examplemod.GodlikeServerEntry;

import net.minecraft.class_310;
import net.minecraft.class_350;
import net.minecraft.class_364;
import net.minecraft.class_4267;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4267.class)
public abstract class MixinServerSelectionList extends class_350<class_4267.class_504> {

    public MixinServerSelectionList() {
        // Needed only so the class compiles as a subclass of class_350.
        super(null, 0, 0, 0, 0, 0);
    }

    /**
     * After the server list is updated, add an ad entry
     * and reset the scroll position.
     */
    @Inject(method = "updateOnlineServers", at = @At("RETURN"))
    private void onUpdateOnlineServers(CallbackInfo ci) {
        // A new entry, and with it a new HTTP fetch, is made on every update.
        this.method_44399(new GodlikeServerEntry(class_310.method_1551()));
        this.method_25307(0);
    }

    @Nullable
    public class_364 method_25399() {
        return super.method_25336();
    }
}
