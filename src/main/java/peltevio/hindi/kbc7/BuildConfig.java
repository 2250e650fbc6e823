package peltevio.hindi.kbc7;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
