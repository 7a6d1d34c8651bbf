/* Stand-in for the console host: resolves references and evaluates expressions of table rules. */
package com.hp.ov.ui.util;

public interface IResolver {
    Object get(IReference reference);

    boolean evaluate(IExpression expression);
}
