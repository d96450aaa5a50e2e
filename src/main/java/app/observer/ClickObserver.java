package app.observer;

import app.interaction.BaseSubject;
import app.interaction.ClickType;

public interface ClickObserver extends BaseSubject {
    void onClick(ClickType type);
}
