// Stand-in for the Kawa 1.x runtime (written from this project's callers): a procedure compiled into a module.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A call goes to the module's matchK for its argument count (0, 1, 2 or 4; any other count to
 * matchN), which checks the arguments by selector and stores them in the CallContext; when it
 * answers 0, the module's applyK for the same count runs with the stored arguments.
 */
public class ModuleMethod extends Procedure {
    /** A match result 0xfff4nnnn rejects argument nnnn (from 1) for its type. */
    private static final int NO_MATCH_BAD_TYPE = 0xfff40000;

    public final ModuleBody module;
    public final int selector;
    private final Object name;

    /** numArgs packs the arity (min | max << 12); the module's matchK decide what is accepted, so it is not kept. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        CallContext ctx = CallContext.getInstance();
        // Three arguments go to matchN and applyN here; Kawa's ModuleBody also has match3 and
        // apply3.
        switch (args.length) {
        case 0:
            check(module.match0(this, ctx), args);
            return module.apply0(this);
        case 1:
            check(module.match1(this, args[0], ctx), args);
            return module.apply1(this, ctx.value1);
        case 2:
            check(module.match2(this, args[0], args[1], ctx), args);
            return module.apply2(this, ctx.value1, ctx.value2);
        case 4:
            check(module.match4(this, args[0], args[1], args[2], args[3], ctx), args);
            return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        default:
            check(module.matchN(this, args, ctx), args);
            return module.applyN(this, args);
        }
    }

    private void check(int match, Object[] args) {
        if (match == 0) {
            return;
        }
        if ((match & 0xffff0000) == NO_MATCH_BAD_TYPE) {
            int argno = match & 0xffff;
            throw new WrongType(new ClassCastException(), String.valueOf(name), argno, args[argno - 1]);
        }
        throw new IllegalArgumentException("call to '" + name + "' has the wrong number of arguments (" + args.length + ")");
    }

    @Override
    public String toString() {
        return "#<procedure " + name + ">";
    }
}
