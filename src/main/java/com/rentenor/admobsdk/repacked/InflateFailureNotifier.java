/*
 * Runnable that reports a native ad layout inflation failure to the owner's FailedToInflateXml
 * event, reaching the owner through the listener's field.
 */
package com.rentenor.admobsdk.repacked;

final class InflateFailureNotifier implements Runnable {
    
    private NativeAdLoadedListener listener;

    
    private Exception exception;

    
    InflateFailureNotifier(NativeAdLoadedListener listener, Exception exception) {
        this.listener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Only the exception's message is passed, which may be null for exceptions built without
        // one.
        listener.owner.FailedToInflateXml(exception.getMessage());
    }
}
