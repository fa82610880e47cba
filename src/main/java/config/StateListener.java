/*
 * Callback contract in which every method receives the StateQuery it concerns. It covers error,
 * start, stop (plain or with an int), and finish events. It also has many onUpdate overloads that
 * carry no payload, one or two longs, one to three ints, a boolean, or a b_2 value. An implementer
 * must provide every overload.
 */
package config;

public interface StateListener
{

    void onError( StateQuery s );

    void onUpdate( StateQuery s );

    void onUpdate( StateQuery s,
                   long first );

    void onUpdate( StateQuery s,
                   long first,
                   long second );

    void onUpdate( StateQuery s,
                   com.bykv.vk.openvk.hnj.hnj.hnj.qor.b_2 value );

    void onUpdate( StateQuery s,
                   int first );

    void onUpdate( StateQuery s,
                   int first,
                   int second );

    void onUpdate( StateQuery s,
                   boolean value );

    void onUpdate( StateQuery s,
                   int first,
                   int second,
                   int third );

    void onStart( StateQuery s );

    void onStop( StateQuery s );

    void onStop( StateQuery s,
                  int value );

    void onFinish( StateQuery s );
}
