/*
 * Gives a static initialization entry point that currently does no work.
 */
package com.lorvaren.fqls.lawyer.im;

public class ImInitializer
{
    public static void initialize()
    {
        // 当前无任何操作
    }
}
