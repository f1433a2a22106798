/*
 * An empty public class in this package with no fields, methods or behaviour.
 */
package com.rentenor.admobsdk.repacked;

public class EmptyHolder {}
