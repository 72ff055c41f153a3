package com.quatato.dualcontrol.screen;

public class ScreenManager {

    private static Screen screen;

    // the new screen is created before the old one is disposed
    public static void setScreen(Screen newScreen)
    {
        Screen oldScreen = screen;
        screen = newScreen;
        screen.create();
        if (oldScreen != null) oldScreen.dispose();
    }

    public static Screen getScreen()
    {
        return screen;
    }

}
