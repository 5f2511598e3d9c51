// Stand-in for Hex Casting's ItemMediaHolder: an item (the battery) whose stack keeps its media and capacity in NBT.
package at.petrak.hexcasting.common.items.magic;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class ItemMediaHolder extends class_1792 {
    private static final String TAG_MEDIA = "hexcasting:media";
    private static final String TAG_MAX_MEDIA = "hexcasting:start_media";

    public ItemMediaHolder(class_1793 settings) { super(settings); }

    /**
     * Even a read adds an empty NBT tag to a bare stack here; Hex Casting's getters leave such a
     * stack untouched.
     */
    public int getMedia(class_1799 stack) { return stack.method_7948().method_10550(TAG_MEDIA); }
    public int getMaxMedia(class_1799 stack) { return stack.method_7948().method_10550(TAG_MAX_MEDIA); }
    public void setMedia(class_1799 stack, int media) { stack.method_7948().method_10569(TAG_MEDIA, Math.max(0, Math.min(media, getMaxMedia(stack)))); }
    public boolean canProvideMedia(class_1799 stack) { return true; }
    public boolean canRecharge(class_1799 stack) { return true; }

    public static class_1799 withMedia(class_1799 stack, int media, int maxMedia) {
        stack.method_7948().method_10569(TAG_MAX_MEDIA, maxMedia);
        stack.method_7948().method_10569(TAG_MEDIA, media);
        return stack;
    }
}
