/*
 * Tries raw offset writes through ConsumeCallback first, but only on Java 9 or later with unsafe
 * access. Otherwise it makes both fields accessible and sets them by reflection. Both fields
 * receive the same set object.
 */
package app.nio;

import ads.response.AuthCallback;
import ads.response.ConsumeCallback;

import discovery.DbCursorUtil;

import java.lang.reflect.Field;
import java.nio.channels.Selector;
import java.nio.channels.spi.AbstractSelector;
import java.security.PrivilegedAction;

/**
 * Replaces the selectedKeys and publicSelectedKeys fields of a selector with the given key set. Returns null on
 * success, or the exception that stopped it.
 */
public final class InjectSelectedKeysAction implements PrivilegedAction {

    /**
     * The same instance goes into both fields, so selectedKeys and publicSelectedKeys alias one
     * set.
     */
    public final ExtensionFilterBuilder selectedKeys;
    public final Selector selector;
    /**
     * getDeclaredField searches only this class and not its superclasses, so this must be the
     * class that declares both fields.
     */
    public final Class selectorClass;


    public InjectSelectedKeysAction(final Class selectorClass, final AbstractSelector selector,
                                    final ExtensionFilterBuilder selectedKeys) {
        this.selectorClass = selectorClass;
        this.selector = selector;
        this.selectedKeys = selectedKeys;
    }


    @Override
    public Object run() {
        final Field selectedKeysField;
        final Field publicSelectedKeysField;

        try {
            selectedKeysField = selectorClass.getDeclaredField("selectedKeys");
            publicSelectedKeysField = selectorClass.getDeclaredField("publicSelectedKeys");
            // Reading this static field makes sure AuthCallback is initialized
            Object unused = AuthCallback.logger;
            if (ConsumeCallback.javaVersion >= 9 && AuthCallback.hasUnsafe()) {
                // On Java 9+ with unsafe access, try writing the fields through their offsets.
                final long selectedKeysFieldOffset = ConsumeCallback.fieldOffset(selectedKeysField);
                final long publicSelectedKeysFieldOffset = ConsumeCallback.fieldOffset(publicSelectedKeysField);
                // -1 is treated as no usable offset. If either offset is -1, the offset path is
                // skipped for both fields, so the two fields are never written by different
                // methods.
                if (selectedKeysFieldOffset != -1 && publicSelectedKeysFieldOffset != -1) {
                    ConsumeCallback.putObject(selector, selectedKeysFieldOffset, selectedKeys);
                    ConsumeCallback.putObject(selector, publicSelectedKeysFieldOffset, selectedKeys);
                    return null;
                }
            }
            // Otherwise fall back to reflection.
            Throwable cause = DbCursorUtil.trySetAccessible(selectedKeysField, true);
            // trySetAccessible hands back its failure instead of throwing it, and returning it
            // here stops before any field is written.
            if (cause != null) {
                return cause;
            }
            cause = DbCursorUtil.trySetAccessible(publicSelectedKeysField, true);
            if (cause != null) {
                return cause;
            }

            // Writes start only after both fields have been made accessible.
            selectedKeysField.set(selector, selectedKeys);
            publicSelectedKeysField.set(selector, selectedKeys);
            return null;
        } catch (NoSuchFieldException noSuchField) {
            // Raised when the class lacks either field name, and returned so that the action
            // reports the error instead of throwing it.
            return noSuchField;
        } catch (IllegalAccessException illegalAccess) {
            return illegalAccess;
        }
    }
}
