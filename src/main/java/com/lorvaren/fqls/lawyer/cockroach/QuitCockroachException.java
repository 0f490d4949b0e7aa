/*
 * Unchecked exception that carries only a message and is usable inside its package.
 */
package com.lorvaren.fqls.lawyer.cockroach;

final class QuitCockroachException extends RuntimeException
{
	public QuitCockroachException(String s)
	{
		super(s);
	}
}
