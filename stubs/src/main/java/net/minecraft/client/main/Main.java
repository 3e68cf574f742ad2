package net.minecraft.client.main;

import java.io.File;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4267;
import net.minecraft.class_442;

/** Stand-in for the game's main. Arguments: the game directory, then saved server names. */
public class Main {
    public static void main(String[] args) throws InterruptedException {
        class_310 client = new class_310(new File(args[0]));
        new class_442();
        class_4267 list = new class_4267(client, 308, 240, 32, 272, 36);
        // The player had scrolled one row down before the list was refreshed.
        list.method_25307(36);
        list.updateOnlineServers(List.of(args).subList(1, args.length));
        draw(list, false);
        Thread.sleep(1000);
        draw(list, true);
        List<class_4267.class_504> rows = list.method_25396();
        rows.forEach(row -> System.out.println("narration " + row.method_37006()));
        System.out.println("left click " + rows.get(0).method_25402(20, list.top + 10, 0));
        System.out.println("right click " + rows.get(0).method_25402(20, list.top + 10, 1));
        System.out.println("scroll " + list.method_25341());
    }

    /** Draws every row; with the mouse over the first row, that row is hovered. */
    private static void draw(class_4267 list, boolean mouseOverFirst) {
        List<class_4267.class_504> rows = list.method_25396();
        for (int i = 0; i < rows.size(); i++) {
            System.out.println("row " + i);
            rows.get(i).method_25343(new class_332(), i, list.top + i * list.itemHeight, 0, list.width, list.itemHeight - 4,
                    20, mouseOverFirst ? list.top + 10 : -1, mouseOverFirst && i == 0, 0);
        }
    }
}
