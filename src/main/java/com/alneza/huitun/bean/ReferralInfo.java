package com.alneza.huitun.bean;

/**
 * One entry of api/ShareRegisterInfo_myReferralInfo, shown by the invite popup. No caller reads
 * a field of it yet.
 */
public class ReferralInfo {
}
