/*
 * A fixed 80-by-20 button that, when pressed, asks the desktop to open a fixed web address. When
 * it is drawn, it paints the base button first, then a 16-by-16 icon near its left edge, then its
 * label offset to the right so it clears the icon.
 */
package host.godlike.mc;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GodlikeButton extends Button {
    private static final ResourceLocation ICON = new ResourceLocation("godlikeadmod", "textures/gui/server_icon.png");
    private static final URI URL = URI.create("https://nimbus.example");

    public GodlikeButton(int x, int y) {
        super(x, y, 80, 20, Component.m_237113_("Nimbus"), btn -> {
            try {
                // Any failure, such as a platform without desktop browsing, is swallowed, so the
                // press then does nothing.
                Desktop.getDesktop().browse(URL);
            } catch (Exception ignored) {}
        }, f_252438_);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The base drawing runs first so the icon and label paint on top of it.
        super.m_87963_(guiGraphics, mouseX, mouseY, partialTick);
        // Render icon
        int iconX = this.m_252754_() + 4;
        // (f_93619_ - 16) / 2 puts the 16-pixel icon midway, so when f_93619_ is 20 the offset is
        // 2.
        int iconY = this.m_252907_() + (this.f_93619_ - 16) / 2;
        guiGraphics.m_280163_(ICON, iconX, iconY, 0.0F, 0.0F, 16, 16, 16, 16);
        // Render label
        guiGraphics.m_280653_(Minecraft.m_91087_().f_91062_, this.m_6035_(), this.m_252754_() + 12 + (this.f_93618_ - 12) / 2, this.m_252907_() + (this.f_93619_ - 8) / 2, 0xFFFFFF);
    }
}
