package com.rentenor.admobsdk.repacked;

/**
 * Has no members.
 */
public final class EmptyHolder {}
