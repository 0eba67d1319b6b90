package com.alneza.huitun.bean;

/**
 * Real-name verification status (api/Verify_realNameVerifyStatus). No caller reads a field of
 * it yet.
 */
public class VerifyStatusBean {
}
