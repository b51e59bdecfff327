/*
 * Supplier that loads runtime modules for the value of the container's e() each time it is
 * invoked, and keeps no cache of its own.
 */
package app.reflect.adapters;

import app.functions.Action0;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public final class DeclarationContainerSupplier implements Action0 {
    public final KDeclarationContainerImpl container;

    public DeclarationContainerSupplier(KDeclarationContainerImpl kDeclarationContainerImpl) {
        this.container = kDeclarationContainerImpl;
    }

    @Override
    public final Object invoke() {
        return RuntimeModules.load(this.container.e());
    }
}
