// Stand-in for Forge's EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

public class EventBus
{
    private final List<Object[]> handlers = new ArrayList<>();

    public void register(Object target)
    {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass)
                handlers.add(new Object[]{target, method});
        handlers.sort(Comparator.comparing(h -> ((Method) h[1]).getAnnotation(SubscribeEvent.class).priority()));
    }

    public boolean post(Event event)
    {
        for (Object[] handler : handlers)
        {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event) || event.isCanceled() && !method.getAnnotation(SubscribeEvent.class).receiveCanceled())
                continue;
            // Generic filtering covers only registry events here; Forge applies it to every
            // generic event.
            if (event instanceof RegistryEvent.Register && ((ParameterizedType) method.getGenericParameterTypes()[0]).getActualTypeArguments()[0] != ((RegistryEvent.Register<?>) event).type)
                continue;
            try
            {
                method.invoke(handler[0], event);
            }
            catch (ReflectiveOperationException e)
            {
                // Exceptions thrown by a handler arrive wrapped, whereas Forge rethrows unchecked
                // ones as they are.
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
