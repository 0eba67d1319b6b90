package com.alneza.huitun.bean;

/**
 * Reply of api/Complex_appH5Info. AppViewModel only caches the object and hands it on; no
 * caller reads a field of it yet.
 */
public class AppH5Info {
}
