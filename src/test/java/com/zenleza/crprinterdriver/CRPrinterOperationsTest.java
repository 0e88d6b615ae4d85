package com.zenleza.crprinterdriver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Pruebas de {@link CRPrinterOperations} contra la impresora de reemplazo stubs/impresora
 */
public class CRPrinterOperationsTest	{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private File port;
	private File log;
	private Process printer;

	@Before
	public void startPrinter() throws Exception	{
		this.port = new File(this.folder.getRoot(), "impresora");
		this.log = new File(this.folder.getRoot(), "impresora.log");
		this.printer = new ProcessBuilder("stubs/impresora", this.port.getPath(), this.log.getPath()).inheritIO().start();
		for( int i = 0; i < 50 && !this.port.exists(); i++)	{
			Thread.sleep(100);
		}
	}

	@After
	public void stopPrinter()	{
		this.printer.destroy();
	}

	/** Espera hasta que el log de la impresora tenga la longitud indicada, y lo devuelve */
	private String log(int length) throws Exception	{
		String text = "";
		for( int i = 0; i < 50 && text.length() < length; i++)	{
			Thread.sleep(100);
			text = this.log.exists() ? new String(Files.readAllBytes(this.log.toPath()), StandardCharsets.ISO_8859_1) : "";
		}
		return text;
	}

	private CRPrinterOperations open(CRPrinterOperations operations)	{
		operations.setPrinterConfig();
		operations.abrirPuertoImpresora();
		return operations;
	}

	@Test
	public void defaultSettingsSendTheText() throws Exception	{
		CRPrinterOperations operations = this.open(new CRPrinterOperations(this.port.getPath(), "", ""));
		operations.enviarString("Hola impresora\n");
		operations.commit();
		operations.cerrarPuertoImpresora();
		assertEquals("Hola impresora\n", this.log(15));
	}

	@Test
	public void explicitSettingsPrintTheReply() throws Exception	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try	{
			CRPrinterOperations operations = this.open(new CRPrinterOperations(this.port.getPath(), "19200", "None", "None", "8", "1", "None"));
			operations.enviarString("respuesta");
			operations.commit();
			for( int i = 0; i < 50 && !printed.toString().contains("respuesta"); i++)	{
				Thread.sleep(100);
			}
			operations.cerrarPuertoImpresora();
		} finally	{
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("respuesta"));
	}

	@Test
	public void composedTicketArrivesInOrder() throws Exception	{
		CRPrinterOperations operations = this.open(new CRPrinterOperations(this.port.getPath(), "", ""));
		operations.enviarString("A");
		operations.agregarLineaEnBlanco();
		operations.fijaMargenAbajo();
		operations.configurarCodePage("850");
		operations.activarEspacioEntrePalabras("2");
		operations.aumentarValorLineaCarro("3");
		operations.imprimirCodigoDeBarras("123", 0);
		operations.abrirGaveta("1", "x", "y");
		operations.cambiarEncaebzado(1, "TIENDA");
		operations.commit();
		operations.cerrarPuertoImpresora();
		String expected = "A\n\n850" + "592" + "3" + "123\0" + "xy" + "1\u001c\u0002TIENDA0204";
		assertEquals(expected, this.log(expected.length()));
	}

	@Test
	public void commitEmptiesTheBufferAndCleaningDropsIt() throws Exception	{
		CRPrinterOperations operations = this.open(new CRPrinterOperations(this.port.getPath(), "", ""));
		operations.enviarString("descartado");
		operations.limpiarBuffer();
		assertTrue(operations.estaElBufferVacio());
		operations.enviarString("X");
		assertFalse(operations.estaElBufferVacio());
		operations.commit();
		assertTrue(operations.estaElBufferVacio());
		operations.cerrarPuertoImpresora();
		assertEquals("X", this.log(1));
	}

	@Test
	public void modemLinesAnswerForTheOpenPort()	{
		CRPrinterOperations operations = this.open(new CRPrinterOperations(this.port.getPath(), "", ""));
		boolean[] lines = {operations.estadoCD(), operations.estadoCTS(), operations.estadoDSR(),
				operations.estadoDTR(), operations.estadoRI(), operations.estadoRTS()};
		operations.cerrarPuertoImpresora();
		assertArrayEquals("the virtual port drives no modem line", new boolean[6], lines);
	}

	/** Abre con los parametros dados y devuelve lo que se imprime en la salida de errores */
	private String failedOpen(CRPrinterOperations operations)	{
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try	{
			this.open(operations);
		} finally	{
			System.setErr(err);
		}
		assertThrows(PrinterNotConnectedException.class, operations::commit);
		return printed.toString();
	}

	@Test
	public void missingPortPrintsTheTraceAndCommitThrows()	{
		String missing = new File(this.folder.getRoot(), "no-existe").getPath();
		String trace = this.failedOpen(new CRPrinterOperations(missing, "", ""));
		assertTrue(trace, trace.contains("SerialExceptions") && trace.contains(missing));
	}

	@Test
	public void unreadableSettingsPrintTheTrace()	{
		String trace = this.failedOpen(new CRPrinterOperations(this.port.getPath(), "rapido", "None", "None", "8", "1", "None"));
		assertTrue(trace, trace.contains("SerialExceptions") && trace.contains("rapido"));
		trace = this.failedOpen(new CRPrinterOperations(this.port.getPath(), "9600", "None", "None", "8", "1", "Ninguna"));
		assertTrue(trace, trace.contains("SerialExceptions") && trace.contains("Ninguna"));
	}
}
