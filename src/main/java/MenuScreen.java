/*
 * Drives the title menu as a small state machine: state 0 is the main menu, 1 and 2 show the help
 * and about texts in a scrolling dialog, and close sets -1 so update and paint do nothing further.
 * open enters state 0 and asks SoundManager to play sound 0. setState runs the matching init,
 * while returning from a dialog only resets the state byte and keeps the earlier selection. Each
 * frame, update handles input and paint draws, and both dispatch on the same state. Two flags lay
 * a no-save notice and an exit confirmation over the main menu.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {

    /**
     * Current screen: 0 main menu, 1 help dialog, 2 about dialog, -1 after close.
     */
    public static byte state;
    public static String[] menuItems = {
        "开启征途", "继续征途", "生存卷轴", "关于我们", "关闭音乐", "QQ游戏中心", "结束征途"
    };
    public static Image background = null;
    /**
     * Index into menuItems; when the game-center entry is hidden, navigation never leaves it on 5.
     */
    public static int currentSelection = 0;
    public static boolean noSaveWarning = false;
    public static boolean confirmExit = false;
    /**
     * Frames counted by paintDialog before the text may scroll; reset to 0 in initDialog.
     */
    private static int dialogTicks = 0;
    private static boolean scrollPaused = false;
    public static Dialog dialog = null;
    public static byte mode;

    public static void open() {
        setState((byte) 0);
        SoundManager.play(0, -1);
    }

    /**
     * Frees menu images, the dialog and sound, and clears effects, so the next open reloads the
     * background in initMainMenu because it is null again.
     */
    public static void close() {
        releaseMenu();
        clearDialog();
        SoundManager.release();
        state = -1;
        EffectManager.clearAll();
        System.gc();
    }

    public static void update() {
        switch (state) {
            case 0:
                handleMainInput();
                break;
            case 1:
            case 2:
                handleDialogInput();
                break;
        }
    }

    /**
     * Clearing to black first means every state, including -1, paints over the previous frame.
     */
    public static void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        switch (state) {
            case 0:
                paintMainMenu(g);
                break;
            case 1:
            case 2:
                paintDialog(g);
                break;
        }
    }

    private static void setState(byte newState) {
        state = newState;
        switch (newState) {
            case 0:
                initMainMenu();
                break;
            case 1:
            case 2:
                initDialog(newState);
                break;
        }
    }

    /**
     * Unlike setState(0), this leaves the selection, the flags and the loaded background as they
     * were.
     */
    private static void goToMainMenu() {
        state = 0;
    }

    private static void initMainMenu() {
        currentSelection = 0;
        noSaveWarning = false;
        confirmExit = false;
        if (background == null) {
            background = ImageLoader.load(GameConfig.backgroundPath);
        }
        EffectManager.load(6);
    }

    private static void releaseMenu() {
        currentSelection = 0;
        background = null;
        UiImages.releaseAll();
        EffectManager.unload(6);
    }

    /**
     * While the notice or the exit prompt is up, input goes only to it, and the return skips menu
     * navigation.
     */
    private static void handleMainInput() {
        if (noSaveWarning) {
            if (Input.anyKeyPressed()) {
                noSaveWarning = false;
            }
            return;
        }
        if (confirmExit) {
            // The menu is closed before ScreenManager.quit, so its resources are released first.
            if (Input.isKeyPressed(20480)) {
                close();
                ScreenManager.quit();
            } else if (Input.isKeyPressed(8192)) {
                confirmExit = false;
            }
            return;
        }
        if (Input.isKeyPressed(4)) {
            // Adding the length keeps the modulus non-negative, so moving back from 0 wraps to 6.
            // With the entry hidden, moving back from 6 lands on 5 and is moved to 4, and moving
            // forward from 4 jumps to 6.
            currentSelection = (currentSelection - 1 + menuItems.length) % menuItems.length;
            if (GameSettings.hidesGameCenter() && currentSelection == 5) {
                currentSelection = 4;
            }
        } else if (Input.isKeyPressed(8)) {
            currentSelection = (currentSelection + 1) % menuItems.length;
            if (GameSettings.hidesGameCenter() && currentSelection == 5) {
                currentSelection = 6;
            }
        } else if (Input.isKeyPressed(16384)) {
            switch (currentSelection) {
                case 0:
                    ScreenManager.changeState((byte) 4);
                    break;
                case 1:
                    // Continue only proceeds when a save exists; otherwise the warning flag stays
                    // set and is drawn by paintMainMenu until any key is pressed.
                    if (SaveData.hasSave()) {
                        close();
                        GameWorld.continueGame();
                    } else {
                        noSaveWarning = true;
                    }
                    break;
                case 2:
                    setState((byte) 1);
                    break;
                case 3:
                    setState((byte) 2);
                    break;
                case 4:
                    // This toggles the setting and then starts or stops music to match. The label
                    // re-reads isEnabled when painted, so it follows at once.
                    SoundManager.toggleEnabled();
                    if (SoundManager.isEnabled()) {
                        SoundManager.startMusic();
                    } else {
                        SoundManager.stopMusic();
                    }
                    break;
                case 5:
                    SmsPayment.openIndexPage();
                    break;
                case 6:
                    confirmExit = true;
                    break;
            }
        }
    }

    private static void paintMainMenu(Graphics g) {
        g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
        if (background != null) {
            g.drawImage(background, 0, 0, 0);
        }
        EffectManager.paint(g);

        String label;
        int centerX;
        int baseY;
        // Image menus draw one picture per selection: entries 0 to 3 map to consecutive ids from
        // 1100, and the sound entry picks between two ids by the current setting.
        if (GameSettings.hasImageMenu()) {
            centerX = GameConfig.centerX;
            baseY = GameConfig.screenHeight - 23;
            UiImages.drawFrame(g, 115, 0, centerX, baseY);
            if (currentSelection <= 3) {
                UiImages.drawImage(g, 1100 + currentSelection, centerX, baseY);
            } else if (currentSelection == 4) {
                UiImages.drawImage(g, SoundManager.isEnabled() ? 1105 : 1104, centerX, baseY);
            } else if (currentSelection == 5) {
                UiImages.drawImage(g, 1108, centerX, baseY);
            } else if (currentSelection == 6) {
                UiImages.drawImage(g, 1106, centerX, baseY);
            }
        } else {
            label = menuItems[currentSelection];
            if (currentSelection == 4) {
                label = SoundManager.isEnabled() ? "关闭音乐" : "开启音乐";
            }
            g.setColor(15979397);
            // The label sits centered on the bottom edge with 5 pixels spare.
            g.drawString(new StringBuffer("< ").append(label).append(" >").toString(), GameConfig.centerX, GameConfig.screenHeight - 5, Graphics.HCENTER | Graphics.BOTTOM);
        }
        if (noSaveWarning) {
            DialogLayout.drawPrompt(g, "没有存档！", false);
        }
        if (confirmExit) {
            DialogLayout.drawPrompt(g, "要退出游戏？", true);
        }
    }

    private static void initDialog(int dialogMode) {
        dialogTicks = 0;
        scrollPaused = false;
        mode = (byte) dialogMode;
        // The box is inset one wide character on each side, with its top at 1.5 font heights and
        // 1.5 left below. On a 240x320 screen with a 16-pixel font and a 12-pixel wide char, the
        // box is 216x272 at (12, 24).
        int boxWidth = GameConfig.screenWidth - GameConfig.wideCharWidth * 2;
        int boxHeight = GameConfig.screenHeight - GameConfig.fontHeight * 3;
        int boxX = GameConfig.wideCharWidth;
        int boxY = (GameConfig.fontHeight * 3) / 2;

        String text;
        if (mode == 1) {
            text = GameSettings.getHelpText();
        } else {
            text = "名称：&魔界至尊录-封印之章&&版本号：V1.0&&发行商：&示例游戏工作室&&客服电话：&000-00000000&&客服邮箱：&service@publisher.example";
        }

        dialog = new Dialog(text, null, 15979397, boxX, boxY, boxWidth, boxHeight, Graphics.HCENTER | Graphics.TOP);
        // paintDialog overrides this with 0 during the first frames.
        dialog.scrollSpeed = 3;
        if (GameSettings.deviceType == 14) {
            dialog.setStyle(2);
        }
    }

    private static void clearDialog() {
        dialog = null;
    }

    private static void handleDialogInput() {
        // scrollPaused holds the chosen state, so paintDialog can restore the right speed once the
        // initial hold ends.
        if (Input.isKeyPressed(4096)) {
            scrollPaused = !scrollPaused;
            dialog.scrollSpeed = scrollPaused ? 0 : 3;
        }
        if (Input.isKeyPressed(8192)) {
            // Back drops the dialog; it is rebuilt the next time setState enters 1 or 2.
            goToMainMenu();
            clearDialog();
        }
    }

    private static void paintDialog(Graphics g) {
        String title;
        // hold the text still for the first 45 frames before scrolling
        if (dialogTicks < 45) {
            dialogTicks++;
            dialog.scrollSpeed = 0;
        } else if (dialogTicks == 45) {
            dialog.scrollSpeed = scrollPaused ? 0 : 3;
        } else {
            dialogTicks = 1000;
        }
        dialog.paint(g);

        g.setColor(16561675);
        g.setFont(GameConfig.smallFont);
        // The title reuses the menu label that opened the dialog: item 2 for help, item 3 for
        // about.
        if (mode == 1) {
            title = menuItems[2];
        } else {
            title = menuItems[3];
        }
        g.drawString(title, GameConfig.centerX, GameConfig.fontHeight / 4, Graphics.HCENTER | Graphics.TOP);
        // The pause/scroll label appears only when the text overflows the box. It names the action
        // the key would take next.
        if (!dialog.fitsInBox) {
            // Soft-key labels swap sides when the device swaps its soft keys, and the return label
            // always takes the opposite corner.
            int pauseX = GameSettings.isSoftKeysSwapped() ? GameConfig.screenWidth - GameConfig.wideCharWidth * 2 - 2 : GameConfig.wideCharWidth;
            g.drawString(scrollPaused ? "滚动" : "暂停", pauseX, GameConfig.screenHeight - GameConfig.fontHeight / 4, Graphics.BOTTOM | Graphics.LEFT);
        }
        int returnX = GameSettings.isSoftKeysSwapped() ? GameConfig.wideCharWidth * 2 + 2 : GameConfig.screenWidth - GameConfig.wideCharWidth;
        g.drawString("返回", returnX, GameConfig.screenHeight - GameConfig.fontHeight / 4, Graphics.BOTTOM | Graphics.RIGHT);
    }
}
