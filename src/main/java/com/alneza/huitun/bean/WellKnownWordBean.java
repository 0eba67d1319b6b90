package com.alneza.huitun.bean;

/**
 * One tip of api/WellKnownWord_wellKnownWordList, shown by the loading dialog's banner. No caller
 * reads a field of it yet.
 */
public class WellKnownWordBean {
}
