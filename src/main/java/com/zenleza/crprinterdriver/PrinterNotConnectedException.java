package com.zenleza.crprinterdriver;

/**
 * Excepcion lanzada en caso de que el metodo commit sea ejecutado sin tener la impresora conectada
 *
 */

public class PrinterNotConnectedException extends Exception	{

	/**
	 * Constructor de {@link PrinterNotConnectedException}
	 */
	public PrinterNotConnectedException()	{

		super();

	}
	/**
	 * Constructor de {@link PrinterNotConnectedException}
	 * @param message , mensaje de la excepcion
	 */
	public PrinterNotConnectedException(String message)	{
		super(message);
	}
	/**
	 * Constuctor de {@link PrinterNotConnectedException}
	 * @param cause , causa que generó el problema
	 */
	public PrinterNotConnectedException(Throwable cause)	{
		super(cause);
	}
	/**
	 * Constructor de {@link PrinterNotConnectedException}
	 * @param message , que sale en el stack trace
	 * @param cause , causa de la excepcion
	 */
	public PrinterNotConnectedException(String message, Throwable cause)	{
		super(message, cause);
	}

}
