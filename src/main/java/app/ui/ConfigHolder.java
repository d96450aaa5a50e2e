package app.ui;

import app.data.Repository;

public final class ConfigHolder {

    /**
     * Single shared instance; repository stays null until some code assigns it.
     */
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public  Repository repository;

}
