/**
 * Caches up to 127 Animation objects by id, with loadState marking each slot as unloaded, failed
 * or loaded. loadAnimation builds an animation on first request and returns the cached one after
 * that. A failed id keeps returning null until releaseAnimation or releaseAll resets its state to
 * 0, which allows another load attempt.
 */
public final class AnimationCache {

    public static Animation[] animations = new Animation[127];
    // 0 = not loaded, 1 = load failed, 2 = loaded
    public static byte[] loadState = new byte[127];

    public static Animation loadAnimation(int id) {
        if (id < 0 || id >= 127) {
            return null;
        }
        if (loadState[id] == 1) {
            return null;
        }
        if (loadState[id] == 2) {
            return animations[id];
        }

        try {
            animations[id] = new Animation(id);
            loadState[id] = 2;
        } catch (Exception e) {
            animations[id] = null;
            loadState[id] = 1;
            System.out.println(new StringBuffer("load animation fail : ").append(id).toString());
            e.printStackTrace();
        }

        return animations[id];
    }

    public static void releaseAnimation(int id) {
        if (id < 0 || id >= 127) {
            return;
        }
        animations[id] = null;
        loadState[id] = 0;
    }

    public static final void releaseAll() {
        for (int i = 0; i < 127; i++) {
            releaseAnimation(i);
        }
    }
}
