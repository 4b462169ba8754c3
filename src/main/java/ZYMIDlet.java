/*
 * MIDlet entry point. The constructor stores the instance statically, and startApp creates one
 * ScreenManager on first start and shows it on every start or resume. pauseApp pauses the game
 * only when the settings ask for it.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ZYMIDlet extends MIDlet {

    public static ZYMIDlet instance = null;
    public static ScreenManager screen = null;

    public ZYMIDlet() {
        instance = this;
    }

    public final void startApp() {
        if (screen == null) {
            screen = new ScreenManager();
        }
        Display.getDisplay(instance).setCurrent(screen);
    }

    public final void pauseApp() {
        if (GameSettings.shouldPauseOnHide()) {
            ScreenManager.pause();
        }
    }

    public final void destroyApp(boolean unconditional) {
        instance = null;
        screen = null;
    }
}
