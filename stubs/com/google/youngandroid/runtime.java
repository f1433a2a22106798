// Stand-in for the YAIL runtime of App Inventor (written from this project's callers): the module a
// compiled screen requires, for setting component properties and calling component methods.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

/**
 * Components are named by symbols and found in the active form's environment. Each value is first
 * coerced by its type symbol (number, text, boolean or any) and then to the parameter type of the
 * public method it is passed to.
 */
public class runtime implements Runnable {
    /** True only in the companion (REPL); this app runs as a built app. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;

    /** The runtime's definitions are static fields, so running the module has nothing left to do. */
    @Override
    public void run() {
    }

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** Called once a screen has declared all its components, handlers and events. */
    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return invoke(component, property, new Object[] { value }, new Object[] { type });
    }

    public static Object callComponentMethod(Object component, Object method, LList args, LList types) throws Throwable {
        return invoke(component, method, args.toArray(), types.toArray());
    }

    /** Companion only: binds name in the current form's environment. */
    public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        Method add = $Stthis$Mnform$St.getClass().getMethod("addToFormEnvironment", Symbol.class, Object.class);
        add.invoke($Stthis$Mnform$St, name, value);
    }

    /** Companion only: makes the component in its container at once, binds it and runs its property thunk. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
        addToCurrentFormEnvironment((Symbol) name, Invoke.make.apply2(type, lookup(containerName)));
        return initThunk == Boolean.FALSE ? Values.empty : Scheme.applyToArgs.apply1(initThunk);
    }

    /** A symbol names a component in the active form's environment; anything else is the component. */
    private static Object lookup(Object component) throws Throwable {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Form form = Form.getActiveForm();
        return invoke(form, form.getClass().getMethod("lookupInFormEnvironment", Symbol.class), new Object[] { component });
    }

    /** Calls the component's public method of that name taking as many arguments, with the args coerced. */
    private static Object invoke(Object component, Object methodName, Object[] args, Object[] types) throws Throwable {
        Object target = lookup(component);
        String name = methodName.toString();
        for (Method method : target.getClass().getMethods()) {
            // The first public method with this name and arity is taken, whatever its parameter
            // types, unlike Kawa's overload resolution.
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Class<?>[] params = method.getParameterTypes();
                Object[] coerced = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    coerced[i] = coerce(args[i], types[i].toString(), params[i]);
                }
                Object result = invoke(target, method, coerced);
                return method.getReturnType() == void.class ? Values.empty : result;
            }
        }
        throw new IllegalArgumentException("no method " + name + " with " + args.length + " arguments in " + target);
    }

    /** An exception thrown inside the method comes out as itself. */
    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static Object coerce(Object value, String type, Class<?> param) {
        if (type.equals("number") && !(value instanceof Number)) {
            // Non-numeric text throws NumberFormatException here, where the YAIL runtime raises a
            // YailRuntimeError.
            value = new BigDecimal(value.toString());
        } else if (type.equals("text")) {
            value = value.toString();
        }
        if (param == int.class || param == Integer.class) {
            return ((Number) value).intValue();
        } else if (param == float.class || param == Float.class) {
            return ((Number) value).floatValue();
        } else if (param == double.class || param == Double.class) {
            return ((Number) value).doubleValue();
        } else if (param == long.class || param == Long.class) {
            return ((Number) value).longValue();
        } else if (param == String.class) {
            return value.toString();
        }
        // boolean and Object parameters take the value as it is; a Boolean unboxes on the call.
        return value;
    }
}
