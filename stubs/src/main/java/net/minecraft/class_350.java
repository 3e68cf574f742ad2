package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's EntryListWidget: a scrollable list of rows. */
public abstract class class_350<E extends class_350.class_351<E>> {
    public final int width, top, itemHeight;
    private final List<E> children = new ArrayList<>();
    private double scrollAmount;
    private E focused;

    public class_350(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.width = width;
        this.top = top;
        this.itemHeight = itemHeight;
    }

    protected void method_44399(E entry) {
        children.add(0, entry);
    }

    protected int method_25321(E entry) {
        children.add(entry);
        return children.size() - 1;
    }

    /**
     * Stores any value as given, whereas the game clamps the scroll amount to between 0 and the
     * list's maximum scroll.
     */
    public void method_25307(double amount) {
        scrollAmount = amount;
    }

    public double method_25341() {
        return scrollAmount;
    }

    public E method_25336() {
        return focused;
    }

    public List<E> method_25396() {
        return children;
    }

    /** Stand-in for a row of the list. */
    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        public abstract void method_25343(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight,
                                          int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
