package com.jalrobex.jadwalbola;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
