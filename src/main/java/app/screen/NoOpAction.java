package app.screen;

import base.Unit;

import functions.Callback0;

/**
 * Fills a callback slot that must do nothing.
 */
public final class NoOpAction implements Callback0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
