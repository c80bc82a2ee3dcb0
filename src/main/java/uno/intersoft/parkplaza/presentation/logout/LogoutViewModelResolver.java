package uno.intersoft.parkplaza.presentation.logout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i_2;

import n.h0.d.a0;
import n.h0.d.m_2;

/**
 * Resolves a LogoutViewModel for the given owner each time invoke is called.
 */
public final class LogoutViewModelResolver extends m_2 implements n.h0.c.a {
    final i_2 owner;
    final n.h0.c.a parameters;
    final q.c.c.k.a qualifier;
    final n.h0.c.a defaultResult;

    /**
     * The constructor's argument order differs from the field order: owner, qualifier,
     * defaultResult, parameters.
     */
    public LogoutViewModelResolver(i_2 owner, q.c.c.k.a qualifier, n.h0.c.a defaultResult, n.h0.c.a parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.defaultResult = defaultResult;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        return q.c.b.a.d.a.a.b(this.owner, a0.b(LogoutViewModel.class), this.qualifier, this.defaultResult, this.parameters);
    }
}
