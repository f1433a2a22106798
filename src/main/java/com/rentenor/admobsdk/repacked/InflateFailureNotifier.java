package com.rentenor.admobsdk.repacked;

/**
 * Delivers the exception message to the owner on the thread that runs it; the message can be null.
 */
final class InflateFailureNotifier implements Runnable {
    
    private NativeAdLoadedListener listener;

    
    private Exception exception;

    
    InflateFailureNotifier(NativeAdLoadedListener listener2, Exception exception2) {
        listener = listener2;
        exception = exception2;
    }

    @Override
    public void run() {
        listener.owner.FailedToInflateXml(exception.getMessage());
    }
}
