// Stand-in for the App Inventor runtime (written from this project's callers): stops the blocks of the running event handler.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
